package com.test.testlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
