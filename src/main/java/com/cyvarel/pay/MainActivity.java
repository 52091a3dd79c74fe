/*
 * Empty subclass of Capacitor's BridgeActivity, so it inherits all behaviour unchanged.
 */
package com.cyvarel.pay;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
