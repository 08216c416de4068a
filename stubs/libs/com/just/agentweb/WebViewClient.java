// Stand-in for AgentWeb (not served): the view client base the app's clients extend.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
