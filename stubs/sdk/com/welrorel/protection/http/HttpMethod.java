// Stand-in for the Welrorel protection SDK's HTTP method of a request.
package com.welrorel.protection.http;

public enum HttpMethod {
    GET, POST
}
