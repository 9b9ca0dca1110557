// Requests of the discover tab, the listening lists and the picture-book screens, for the backend stand-in.
package com.lanretec.stub;

class Discover {
	static void register() {
	}
}
