/*
 * Holds one cookie name and value and parses them from a Set-Cookie header or from a
 * semicolon-separated cookie string. Both parsers split each pair on "=" and take the first two
 * pieces, so input without "=" throws.
 */
package com.solbetor.platform.models

data class Cookie(val name: String, val value: String) {

  companion object {
    const val XSRF_COOKIE_NAME = "XSRF-TOKEN"
    const val CSRF_COOKIE_NAME = "X-CSRF-TOKEN-COOKIE"

    fun fromResponse(setCookieHeader: String): Cookie {
      val nameValPairArray: List<String>
      val end = setCookieHeader.indexOf(";")
      // Attributes after the first ";" such as Path are dropped, so "XSRF-TOKEN=abc; Path=/" gives
      // name XSRF-TOKEN and value abc.
      nameValPairArray = if (end != -1) {
        setCookieHeader.slice(0 until end).split("=")
      } else {
        setCookieHeader.split("=")
      }
      val name = nameValPairArray[0]
      val value = nameValPairArray[1]

      return Cookie(name, value)
    }

    /**
     * Pairs are trimmed, so "a=1; b=2" yields name "b". An empty string or a pair lacking "="
     * throws.
     */
    fun from(cookiesString: String): List<Cookie> {
      val cookiesArray = mutableListOf<String>()

      if (cookiesString.contains(";")) {
        cookiesArray.addAll(cookiesString.split(";"))
      } else {
        cookiesArray.add(cookiesString)
      }

      val cookies = mutableListOf<Cookie>()

      //Build list of Cookie objects
      cookiesArray.forEach { cookiesStrings ->
        val nameValPairArray = cookiesStrings.trim().split("=")

        cookies.add(
            Cookie(nameValPairArray[0], nameValPairArray[1])
        )
      }

      return cookies
    }
  }

  /**
   * Renders the name=value pair form used in cookie headers.
   */
  override fun toString(): String = "$name=$value"
}
