// Stand-in for the AppLovin ads SDK: what initializeSdk hands its listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
