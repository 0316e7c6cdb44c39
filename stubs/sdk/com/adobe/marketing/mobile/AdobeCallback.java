// Stand-in for the Adobe mobile SDK's completion callback.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
  void call(T value);
}
