/*
 * Gson model for a verification reply; @SerializedName binds each field to its capitalised JSON
 * key, and ExpiredDate goes through Gson's date parsing.
 */
package com.briroza.core;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VerifyInfo {
	@SerializedName("Success")
	public boolean Success;
	@SerializedName("Message")
	public String Message;
	@SerializedName("PackageId")
	public String PackageId;
	@SerializedName("Type")
	public int Type;
	@SerializedName("Quantity")
	public int Quantity;
	@SerializedName("ExpiredDate")
	public Date ExpiredDate;
	@SerializedName("Status")
	public int Status;
}
