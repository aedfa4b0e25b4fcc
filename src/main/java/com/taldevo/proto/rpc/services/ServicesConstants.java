/*
 * Non-instantiable holder for service constants, with a private constructor.
 */
package com.taldevo.proto.rpc.services;

public final class ServicesConstants {

  private ServicesConstants() {
  }
}
