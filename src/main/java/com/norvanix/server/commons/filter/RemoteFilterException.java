/*
 * Checked exception for remote filter failures; it carries a message, an underlying cause, or
 * both, through the standard Exception constructors.
 */
package com.norvanix.server.commons.filter;

public class RemoteFilterException extends Exception {
   public RemoteFilterException(String message) {
      super(message);
   }

   public RemoteFilterException(Throwable cause) {
      super(cause);
   }

   public RemoteFilterException(String message, Throwable cause) {
      super(message, cause);
   }
}
