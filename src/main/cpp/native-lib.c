/*
 * native-lib: SplashActivity loads this library in its static block. Nothing in the app calls
 * its native getDATA, so the library holds no functions and no data.
 */
