// Requests of the book search, for the backend stand-in.
package com.lanretec.stub;

class Search {
	static void register() {
	}
}
