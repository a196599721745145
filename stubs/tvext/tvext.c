/*
 * Stand-in for the native network layer "tvext". It reaches no server: it keeps the layer's state
 * here, answers each call from what it is given and prints one line "tvext: ..." for it.
 */
#include <ctype.h>
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

static int guiConnected;
static int initialised;
static int running;
static int lastSessionId;
static int *openSessions;
static int openCount;

static void say(const char *format, ...)
{
  va_list args;
  va_start(args, format);
  printf("tvext: ");
  vprintf(format, args);
  printf("\n");
  fflush(stdout);
  va_end(args);
}

/* The names of the ids in SessionTypes.SessionType. */
static const char *typeName(jint sessionType)
{
  switch (sessionType) {
    case 1: return "remote control";
    case 2: return "file transfer";
    default: return "unknown";
  }
}

static int isEmpty(JNIEnv *env, jstring text)
{
  return text == NULL || (*env)->GetStringUTFLength(env, text) == 0;
}

/* Builds the ConnectionParam through its public constructor and init(...). Without an error, a new
 * session to the destination is opened. */
static jobject answer(JNIEnv *env, const char *type, const char *destination, jint destClientID, const char *error, jstring password, jbyteArray key)
{
  if (!(initialised && running)) {
    error = "network not started";
  }
  jint sessionId = 0;
  if (error == NULL) {
    sessionId = ++lastSessionId;
    openSessions = realloc(openSessions, (openCount + 1) * sizeof *openSessions);
    openSessions[openCount++] = sessionId;
    say("%s session %d to %s established", type, sessionId, destination);
  } else {
    say("%s session to %s refused: %s", type, destination, error);
  }
  jclass paramClass = (*env)->FindClass(env, "com/ixnevan/teamviewerlib/network/ConnectionParam");
  jobject param = (*env)->NewObject(env, paramClass, (*env)->GetMethodID(env, paramClass, "<init>", "()V"));
  jmethodID init = (*env)->GetMethodID(env, paramClass, "init", "(ILjava/lang/String;Ljava/lang/String;[BIIIIILjava/lang/String;ZI)V");
  jstring errorMessage = error == NULL ? NULL : (*env)->NewStringUTF(env, error);
  (*env)->CallVoidMethod(env, param, init, destClientID, NULL, errorMessage, key, 0, 0, sessionId, 0, 0, password, JNI_FALSE, 0);
  (*env)->SetBooleanField(env, param, (*env)->GetFieldID(env, paramClass, "established", "Z"), sessionId != 0);
  return param;
}

/* A session to a partner, whose id must be all digits. */
static jobject connectPartner(JNIEnv *env, jint sessionType, jstring partnerId, const char *error)
{
  const char *id = partnerId == NULL ? "" : (*env)->GetStringUTFChars(env, partnerId, NULL);
  const char *c = id;
  while (isdigit((unsigned char) *c)) {
    c++;
  }
  int valid = c != id && *c == '\0';
  jobject param = answer(env, typeName(sessionType), id, valid ? (jint) strtol(id, NULL, 10) : 0, valid ? error : "invalid partner id", NULL, NULL);
  if (partnerId != NULL) {
    (*env)->ReleaseStringUTFChars(env, partnerId, id);
  }
  return param;
}

JNIEXPORT void JNICALL Java_com_ixnevan_teamviewerlib_network_InterProcessGUIConnector_jniInit(JNIEnv *env, jclass cls)
{
  guiConnected = 1;
  say("GUI end connected");
}

JNIEXPORT jboolean JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniInit(JNIEnv *env, jclass cls, jstring networkKey)
{
  initialised = guiConnected && !isEmpty(env, networkKey);
  say(initialised ? "initialised" : "not initialised");
  return initialised ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniStartNetwork(JNIEnv *env, jclass cls)
{
  running = 1;
  say("network started");
}

JNIEXPORT void JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniStopNetwork(JNIEnv *env, jclass cls)
{
  running = 0;
  say("network stopped");
}

JNIEXPORT jobject JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniConnectSession(JNIEnv *env, jclass cls, jint sessionType, jstring partnerId, jint options)
{
  return connectPartner(env, sessionType, partnerId, NULL);
}

JNIEXPORT jobject JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniConnectSessionWithSmartAccess(JNIEnv *env, jclass cls, jint sessionType, jstring partnerId, jint accountId, jint groupId, jint entryId, jstring accountName, jstring accessToken, jint accessFlags, jint options)
{
  return connectPartner(env, sessionType, partnerId, isEmpty(env, accessToken) ? "smart access denied" : NULL);
}

JNIEXPORT jobject JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniConnectInstantSupportSession(JNIEnv *env, jclass cls, jint sessionType, jstring sessionCode, jint supporterId, jstring supporterName, jint options)
{
  char destination[32];
  snprintf(destination, sizeof destination, "supporter %d", (int) supporterId);
  return answer(env, "instant support", destination, supporterId, isEmpty(env, sessionCode) ? "invalid session code" : NULL, NULL, NULL);
}

JNIEXPORT jobject JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniConnectMeetingSession(JNIEnv *env, jclass cls, jstring meetingId, jlong participantId, jlong conferenceId, jint meetingFlags, jstring password, jint options, jbyteArray key)
{
  const char *id = meetingId == NULL ? "" : (*env)->GetStringUTFChars(env, meetingId, NULL);
  jobject param = answer(env, "meeting", id, 0, *id == '\0' ? "invalid meeting id" : NULL, password, key);
  if (meetingId != NULL) {
    (*env)->ReleaseStringUTFChars(env, meetingId, id);
  }
  return param;
}

JNIEXPORT void JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniEndSession(JNIEnv *env, jclass cls, jint sessionId)
{
  for (int i = 0; i < openCount; i++) {
    if (openSessions[i] == sessionId) {
      openSessions[i] = openSessions[--openCount];
      say("session %d ended", sessionId);
      return;
    }
  }
  say("no open session %d", sessionId);
}

JNIEXPORT void JNICALL Java_com_ixnevan_teamviewerlib_network_Network_jniSendToIPCNetwork(JNIEnv *env, jclass cls, jlong commandId)
{
  if (running) {
    say("command %ld sent", (long) commandId);
  } else {
    say("command %ld dropped: network not running", (long) commandId);
  }
}
