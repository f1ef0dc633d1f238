package com.caldenex.askxywy.request;

/**
 * The API hosts under the name that the api package reads them by (wwsBaseUrl); the same fields as
 * ApiEndpoints.
 */
public class ApiUrls extends ApiEndpoints {
}
