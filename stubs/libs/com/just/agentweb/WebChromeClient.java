// Stand-in for AgentWeb (not served): the chrome client base the app's clients extend.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
