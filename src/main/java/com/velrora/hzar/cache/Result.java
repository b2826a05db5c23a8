package com.velrora.hzar.cache;

public class Result {
  /**
   * A shared instance whose message is null. It is not final, so any holder can reassign it.
   */
  public static Result EMPTY = new Result(null);
  /**
   * The message text.
   */
  String message;
  /**
   * The cause; always cleared by the constructor.
   */
  private Throwable cause;
  /**
   * The arguments; always cleared by the constructor.
   */
  private Object[] args;

  /**
   * Initialize a object with a message content by using the default values for other properties.
   *
   * @param message The message.
   */
  public Result(String message) {
    this(message, null, null);
  }

  /**
   * Initialize a object with the message; the given args and cause are not kept.
   *
   * @param message The message.
   * @param args Ignored.
   * @param cause Ignored.
   */
  private Result(String message, Object[] args, Throwable cause) {
    this.message = message;
    this.cause = null;
    this.args = null;
  }
}
