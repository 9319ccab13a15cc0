package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREExtension (the runtime is a host program, not rebuilt here).
 */
public interface FREExtension {
	FREContext createContext(String ctxType);

	void dispose();

	void initialize();
}
