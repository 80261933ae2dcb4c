/*
 * Blank stand-in for libhellocpp, the cocos2d-x game's own native library (not in the sources):
 * MainActivity loads it, and nothing in it is called from Java.
 */
