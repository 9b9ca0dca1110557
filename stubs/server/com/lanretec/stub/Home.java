// Requests of the home tab: banners, recommended books, the shelf and the shelf lists, for the backend stand-in.
package com.lanretec.stub;

class Home {
	static void register() {
	}
}
