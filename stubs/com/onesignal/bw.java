// Stand-in for the OneSignal push SDK in-focus display options (not served by any registry).
package com.onesignal;

public enum bw {
   /** None. */
   a,
   /** In-app alert. */
   b,
   /** Notification. */
   c
}
