package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREFunction: one function that the runtime calls by name.
 */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
