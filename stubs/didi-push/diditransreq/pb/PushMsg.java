/*
 * Stand-in for the DiDi push SDK's message type (diditransreq.pb.PushMsg, a protobuf message that
 * no registry serves). The copied code only names it as the type of a pushed message.
 */
package diditransreq.pb;

public final class PushMsg {
}
