/*
 * Mutable holder pairing a tag with a message text plus a boolean flag, with plain getters and
 * setters.
 */
package com.zenmevex.ainovelwexpert.base;

public class TagMessage
{
  /**
   * The constructor does not set this flag, so it starts false until setBooleanValue is called.
   */
  private boolean isBooleanValue;
  private String tag;
  private String message;

  public TagMessage(String tag, String message)
  {
    this.tag = tag;
    this.message = message;
  }

  public final String getMessage()
  {
    return this.message;
  }

  public final String getTag()
  {
    return this.tag;
  }

  public final boolean isBooleanValue() {
    return this.isBooleanValue;
  }

  public final void setBooleanValue(boolean isBooleanValue)
  {
    this.isBooleanValue = isBooleanValue;
  }

  public final void setMessage(String str)
  {
    this.message = str;
  }

  public final void setTag(String tag)
  {
    this.tag = tag;
  }
}
