/*
 * Names what a grid cell does when tapped: nothing, open the index, or open its link.
 */
package co.cyvefen.util;

public enum CellAction {
	noop, index, link
}
