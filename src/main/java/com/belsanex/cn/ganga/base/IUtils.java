package com.belsanex.cn.ganga.base;

/**
 * Renders bytes as they are, two lowercase hex digits each; it decodes nothing.
 */
public final class IUtils
{
  public static String bytesToString(byte[] bytes)
  {
    StringBuilder hex = new StringBuilder(bytes.length * 2);
    for (byte b : bytes) {
      hex.append(String.format("%02x", b & 0xFF));
    }
    return hex.toString();
  }
}
