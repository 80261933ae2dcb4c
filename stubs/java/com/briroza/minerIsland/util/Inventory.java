package com.briroza.minerIsland.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing helper's inventory (billing is not rebuilt): the owned
 * purchases by SKU.
 */
public class Inventory {
	private final Map<String, Purchase> purchaseMap;

	Inventory(Map<String, Purchase> owned) {
		purchaseMap = new HashMap<String, Purchase>(owned);
	}

	public Purchase getPurchase(String sku) {
		return purchaseMap.get(sku);
	}
}
