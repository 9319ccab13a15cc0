/*
 * Offers one static method taking an extension context and a tag; its body is empty.
 */
package com.valtano.VellaLin.ane;

import com.adobe.fre.FREContext;

public class ResHandle {
	public static void setResourctID(FREContext _context, String TAG) {
	}
}
