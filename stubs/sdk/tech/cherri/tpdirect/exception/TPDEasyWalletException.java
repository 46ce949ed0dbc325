/*
 * Stand-in for TapPay's payment SDK (tech.cherri.tpdirect), which no registry serves: the exception
 * that its EasyWallet payment start throws, the one member the app's code names.
 */
package tech.cherri.tpdirect.exception;

public class TPDEasyWalletException extends Exception {}
