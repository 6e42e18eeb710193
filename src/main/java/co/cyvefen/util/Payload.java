package co.cyvefen.util;

/**
 * Declares no members; the types that implement it share it as a common type.
 */
interface Payload {
}
