/* Stand-in for the Pangle SDK's error model. */
package com.bytedance.sdk.openadsdk.api.model;

public class PAGErrorModel {
}
