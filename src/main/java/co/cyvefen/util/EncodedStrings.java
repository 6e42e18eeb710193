/*
 * Holds four string constants that Decoder produces from byte arrays when the class is first
 * initialized.
 */
package co.cyvefen.util;

public abstract class EncodedStrings {
	public static final String encodedFirst = Decoder
			.decode(new byte[] {});

	public static final String encodedSecond = Decoder.decode(new byte[] {});

	public static final String encodedThird = Decoder
			.decode(new byte[] {});

	public static final String encodedFourth = Decoder.decode(new byte[] {});
}
