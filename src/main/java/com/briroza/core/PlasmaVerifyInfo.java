/*
 * Plain data holder for one payment record, with public fields and no logic.
 */
package com.briroza.core;

import java.util.Date;

public class PlasmaVerifyInfo {
	public String paymentID;
	public String itemID;
	public String itemName;
	public String itemDesc;
	public Date purchaseDate;
	public int paymentAmount;
	public boolean status;
}
