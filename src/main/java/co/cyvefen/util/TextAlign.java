package co.cyvefen.util;

public enum TextAlign {
	left, center, right
}
