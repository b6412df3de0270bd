/*
 * Writes a ChatPacket with a ChatSendMessage payload through toByteArray, parses it back with
 * parseFrom and checks that the version, the payload case and the message fields survive the trip.
 */
package app.chat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChatPacketTest {

    @Test
    public void sendMessagePacketIsWrittenAndParsedBack() throws Exception {
        ChatPacket packet = ChatPacket.newBuilder()
                .setVersion(3)
                .setChatSendMessage(ChatSendMessage.newBuilder()
                        .setName("hello").setTitle("greeting").setLevel(-2).setEnabled(true)
                        .setDetail(CommandMessage.getDefaultInstance()))
                .build();

        ChatPacket parsed = ChatPacket.parseFrom(packet.toByteArray());

        // version_ and payload_ are read as fields directly, which the test can do because it sits
        // in the same package.
        assertEquals(3, parsed.version_);
        assertEquals(ChatPacket.PayloadCase.CHATSENDMESSAGE, parsed.getPayloadCase());
        ChatSendMessage message = (ChatSendMessage) parsed.payload_;
        assertEquals("hello", message.getValue());
        assertEquals("greeting", message.getTitle());
        assertEquals(-2, message.getName());
        assertEquals(true, message.isEnabled());
        // Serializing the parsed packet again must give the byte count the original reported, so
        // parsing neither lost nor added data.
        assertEquals(packet.getSerializedSize(), parsed.toByteArray().length);
    }
}
