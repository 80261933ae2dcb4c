/*
 * Bridges to the briroza_lib native library for key material and decodes its byte arrays as
 * UTF-16LE strings; it also adds helpers for random ids and dip-to-pixel conversion. The native
 * methods are instance methods, so the static getters reach them through the lazily created shared
 * instance. The static block loads the library when the class initializes, before any native call
 * can run.
 */
package com.briroza.core;

import android.content.Context;
import android.util.TypedValue;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Random;

public class CommonFunction {
	
	private static CommonFunction _commonFunction;
	
	public static CommonFunction getShareInstance()
	{
		if(_commonFunction == null)
		{
			_commonFunction = new CommonFunction();
		}
		
		return _commonFunction;
	}
	
	private static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static Random rnd = new Random();
 
	/**
	 * Draws len chars uniformly from the 36 digits and capital letters; len 0 gives an empty
	 * string, and a negative len throws from the StringBuilder capacity.
	 */
	public static String randomString( int len ) 
	{
	   StringBuilder sb = new StringBuilder( len );
	   for( int i = 0; i < len; i++ ) 
	      sb.append( AB.charAt( rnd.nextInt(AB.length()) ) );
	   return sb.toString();
	}
	
	public static float DipToPixel(Context context, int dip)
	{
		// Scales by the display density, e.g. 10 dip at density 2.0 gives 20.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
	}
	
	static 
	{
		System.loadLibrary("briroza_lib");
	}
	
	private native byte[] getGlobalKeyData();
	private native byte[] getVectorKey();
	private native byte[] getLocalCertificateAppend();
	
	public static String getGlobalKey()
	{
		byte data[] = getShareInstance().getGlobalKeyData();
		ByteBuffer buffer = ByteBuffer.wrap(data);
		Charset charset = Charset.forName("UTF-16LE");
		// The strict decoder yields null rather than replacement chars for an odd byte count or
		// bad surrogates.
		CharsetDecoder decoder = charset.newDecoder()
				.onMalformedInput(CodingErrorAction.REPORT)
				.onUnmappableCharacter(CodingErrorAction.REPORT);
		String decodedString = null;
		try {
			decodedString = decoder.decode(buffer).toString();
		} catch(CharacterCodingException e) {
			e.getMessage();
		}
		
		return decodedString;
	}
	
	public static String getLocalCerAppend()
	{
		byte data[] = getShareInstance().getLocalCertificateAppend();
		ByteBuffer buffer = ByteBuffer.wrap(data);
		Charset charset = Charset.forName("UTF-16LE");
		CharsetDecoder decoder = charset.newDecoder()
				.onMalformedInput(CodingErrorAction.REPORT)
				.onUnmappableCharacter(CodingErrorAction.REPORT);
		String decodedString = null;
		try {
			decodedString = decoder.decode(buffer).toString();
		} catch(CharacterCodingException e) {
			e.getMessage();
		}
		
		return decodedString;
	}
	
	public static byte[] getGlobalVectorKey()
	{
		return getShareInstance().getVectorKey();
	}
	
}
