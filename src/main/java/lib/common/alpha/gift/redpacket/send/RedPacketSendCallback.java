/*
 * Receives the outcome of one red packet send; onError's msg carries the failure text.
 */
package lib.common.alpha.gift.redpacket.send;

/**
 * The outcome of sending a red packet: sent, refused for too few coins, or failed with a message.
 */
public interface RedPacketSendCallback {
    void onSuccess();

    void onInsufficientCoins();

    void onError(String msg);
}
