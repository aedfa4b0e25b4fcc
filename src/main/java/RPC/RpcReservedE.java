/*
 * Declares an empty final class with no fields or methods.
 */
package RPC;

public final class RpcReservedE {}
