package co.cyvefen.util;

// Stand-in for the library's string decoder, which is not part of this code: it decodes
// nothing and gives the bytes back as they are, as text.
final class Decoder {
	static String decode(byte[] data) {
		return new String(data);
	}
}
