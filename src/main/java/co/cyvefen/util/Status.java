/*
 * Maps stored int codes to states; fromValue returns null for any code not listed, such as 99.
 */
package co.cyvefen.util;

enum Status {
	active(1), inactive(2);

	final int value;

	Status(int value) {
		this.value = value;
	}

	static Status fromValue(int value) {
		for (Status status : values()) {
			if (status.value == value) {
				return status;
			}
		}

		return null;
	}
}
