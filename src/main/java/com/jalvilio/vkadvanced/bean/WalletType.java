/*
 * Two-constant enum, so ordinal() depends on the order the constants are declared.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 钱包类型
 */
public enum WalletType {
    WALLET_MY, WALLET_COM
}
