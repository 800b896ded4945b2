/*
 * Reads text from app assets. Returns null when the asset cannot be opened or read.
 */
package com.s.core.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileUtils {
	public static String readAssetText(Context context, String filePath) {
		String result = null;
		
		InputStream is = openAsset(context, filePath);
		
		if (is != null) {
			// An asset that opens but is empty gives an empty string, not null.
			result = "";
			
			InputStreamReader inputReader = new InputStreamReader(is);
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			
			try {
				// Lines are joined without separators, so a file with lines "a" and "b" gives
				// "ab". Bytes are decoded with the platform default charset.
				while ((line = bufReader.readLine()) != null) {
					result += line;
				}
			} catch (IOException e) {
				e.printStackTrace();
				result = null;
			} finally {
				try {
					bufReader.close();
				} catch (IOException e) {
				}
			}
		}
		
		return result;
	}
	
	public static InputStream openAsset(Context context, String filePath) {
		InputStream is = null;
		
		// An open failure is swallowed and reported to the caller as null.
		try {
			is = context.getAssets().open(filePath);
		} catch (IOException e) {
			
		}
		
		return is;
	}
}
