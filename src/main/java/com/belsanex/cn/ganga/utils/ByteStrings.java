package com.belsanex.cn.ganga.utils;

/**
 * The lifecycle piece's messages, kept as bytes. PAUSE_MESSAGE is a placeholder, not text.
 */
public final class ByteStrings
{
  public static final byte[] PAUSE_MESSAGE = { 0x00, 0x01, 0x02, 0x03 };
}
