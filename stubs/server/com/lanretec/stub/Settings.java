// Requests of the me tab's favourites, downloads and settings, for the backend stand-in.
package com.lanretec.stub;

class Settings {
	static void register() {
	}
}
