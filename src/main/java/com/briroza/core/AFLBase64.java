/*
 * Encodes a string as UTF-16LE bytes behind an FF FE prefix, writing six bits per char through
 * table_64 with no padding. DecodeBase64 reverses this: it drops the first two decoded bytes and
 * decodes the rest as UTF-16LE. Both directions use table_64 as their only char-to-value mapping,
 * so EncodeBase64 output decodes back to its input.
 */
package com.briroza.core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class AFLBase64 {
	/**
	 * The position of a char in this array is its six-bit value; reordering entries changes every
	 * encoded string.
	 */
	static private char table_64[] = {
    '>', '<', 'X', 'Y', 'Z',
    'a', 'b', 'c', 'd', 'e',
    'f', 'F', 'G', 'H', 'I',
    'J', 'K', 'L', 'Q', 'R',
    'S','T','U','V','W',
    'A','B','C','M','N',
    'O','P','D','E','h',
    'i','j','k','q','r',
    's','t','m','n','o',
    'p','u','v','l','g',
    'w','x','y','z','0',
    '1','2','3','4','5',
    '6','7','8','9'
    };

	/**
	 * Returns 0 for a char that is not in the table, the same value as the first entry, so callers
	 * screen chars with isBase64Char first.
	 */
	public static int base64index(char x)
	{
	    short i = 0;
	    while(i <=63)
	    {
	        if (table_64[i] == x)
	        {
	            return i;
	        }
	        i++;
	    }
	    return 0;
	}
	
	public static boolean isBase64Char(char x)
	{
	    // Accepts exactly the 64 chars of table_64, so every accepted char has a real index.
	    if ((((x >='A') && (x<='Z')) || ((x >='a') && (x<='z')) || ((x >='0') && (x<='9')) || x=='>' || x=='<'))
	    {
	        return true;
	    }
	    else
	    {
	        return false;
	    }
	}
	
	/**
	 * Needs at least three chars after trim: with fewer, buf holds under 2 bytes, so the copy size
	 * below goes negative and throws. Returns null on any char outside the table or on invalid
	 * UTF-16LE.
	 */
	static public String DecodeBase64(String x)
    {
        x = x.trim();
        long len = x.length();
        //Three bytes per four chars; a trailing group of 2 or 3 chars adds 1 or 2 bytes,
        //a single trailing char is ignored
        long buflen = len / 4 * 3;
        
        long remainder = len % 4;
        if(remainder >= 2)
        {
        	buflen += remainder - 1;
        }
        else if(remainder == 1)
        {
            len -= 1; 
        }
        char[] chars = x.toCharArray();
        for(int i=0;i<chars.length;i++)
        {
            if (!isBase64Char(chars[i]))
            {
                return null;
            }
        }
        byte[] buf = new byte[(int)buflen];
        
        int bufptr = 0;
        int ptr = 0;
        // Each pass rebuilds up to three bytes from indices a,b,c,d as (a<<2)|(b>>4),
        // (b<<4)|(c>>2), (c<<6)|d, and the byte cast drops the spill-over bits; e.g. indices
        // 1,2,3,4 give 4, 32 and 196 (stored as -60). The breaks end a short final group.
        while(ptr<len - 1)
        {
        	//Start the first case
            buf[bufptr++] = (byte) ((base64index(chars[ptr++]) << 2 ) + ((base64index(chars[ptr ++]) & 0x30) >> 4));            
            if(ptr >= len) break;
            //Finish the first case
            
            //Start the second case, generate next 8
            buf[bufptr ++ ] = (byte) ((base64index(chars[ptr-1]) << 4) + ((base64index(chars[ptr++]) & 0x3C ) >> 2));         
            if(ptr >= len) break;
            //Finish the second case
            
            //start the third case, generate next 8
            buf[bufptr ++] = (byte) ((base64index(chars[ptr-1])  << 6) + base64index(chars[ptr ++]));                
            if(ptr >= len)  break;
            //Finish the third case
            
        }
        //we have string with UTF16 format with first 2 byte are trash data.
        byte[] bytes = new byte[buf.length - 2];
        for(int i=0; i<buf.length - 2; i++)
        	bytes[i] = buf[i+2];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        Charset charset = Charset.forName("UTF-16LE");
        // REPORT makes an odd byte count or a broken surrogate throw instead of inserting
        // replacement chars, which gives a null result.
        CharsetDecoder decoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        String decodedString = null;
        try {
            decodedString = decoder.decode(buffer).toString();
        } catch(CharacterCodingException e) {
            // Invalid UTF-16LE data yields null
        }
        return decodedString;
    }
	
	
	static public String EncodeBase64(String str) throws UnsupportedEncodingException
    {
        try {
            byte []x = str.getBytes("UTF-16LE");
            //Room for the UTF-16LE byte order mark (FF FE) in front of the data
            byte []xx = new byte[x.length + 2];
            xx[0] = (byte)0xFF;
            xx[1] = (byte)0xFE;
            for(int i=0;i<x.length;i++)
            {
            	xx[i+2] = x[i];
            }

            int len = xx.length;

            //Four chars per full three-byte group, len % 3 + 1 chars for the rest
            int newleninbase64 = (len / 3) * 4;
            // E.g. "A" gives 2 UTF-16LE bytes, which the prefix brings to 4; 4/3*4 = 4 chars plus
            // 4%3+1 = 2 makes 6. This is the inverse of the decoder turning a 2-char tail into 1
            // byte.
            if(len%3>0)  newleninbase64+=len%3+1;
            char []arraychar = new char[newleninbase64];

            int outIndex = 0;
            for(int i=0;i < len;)
            {
                // i%3 is the position in the current three-byte group; at positions 0 and 1, if
                // input ends there, a last char holds the leftover low bits shifted up and the
                // method returns early.
                if(i%3==0)
                {
                    arraychar[outIndex++] = table_64[(xx[i] & 0xFC) >> 2];

                    if(++i ==len )
                    {
                        arraychar[outIndex] = table_64[(xx[i - 1] & 0x03) << 4];
                        return new String(arraychar);
                    }
                    continue;
                }
                if(i%3==1)
                {
                    arraychar[outIndex++] = table_64[((xx[i-1] & 0x03) <<4) + ((xx[i] & 0xF0) >> 4)];
                    if(++i ==len)
                    {
                        arraychar[outIndex] = table_64[(xx[i - 1] & 0x0F) << 2];
                        return  new String(arraychar);
                    }
                    continue;
                }
                if(i%3==2)
                {
                    arraychar[outIndex++] = table_64[((xx[i-1] & 0x0F) << 2) + ((xx[i] & 0xC0) >> 6)];
                    arraychar[outIndex++] = table_64[xx[i++] & 0x3F];
                }
            }
            return new String(arraychar);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedEncodingException(e.getMessage());
        }
    }
	
	static public byte []StrToByteArray(String str) throws UnsupportedEncodingException
    {
        try {
            return str.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedEncodingException(e.getMessage());
        }
    }
	
	static public char[] StrToCharArray(String str)
    {
        return str.toCharArray();
    }
}
