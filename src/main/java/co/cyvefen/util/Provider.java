/*
 * Declares a single method that supplies a Payload to its caller.
 */
package co.cyvefen.util;

interface Provider {
	Payload provide();
}
