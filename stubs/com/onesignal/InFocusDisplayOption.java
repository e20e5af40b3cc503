// Stand-in for the OneSignal push SDK in-focus display options (not served by any registry).
package com.onesignal;

public enum InFocusDisplayOption {
   None,
   InAppAlert,
   Notification
}
