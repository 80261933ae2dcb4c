/*
 * Stand-in for the app's native key library (libbriroza_lib), whose keys are not in the sources.
 * It answers CommonFunction's three getters with placeholder keys of the right form:
 * UTF-16LE text for the global key and the certificate append, 16 bytes for the vector key.
 */
#include <jni.h>
#include <string.h>

static jbyteArray utf16le(JNIEnv *env, const char *text)
{
	jsize len = (jsize) strlen(text);
	jbyteArray result = (*env)->NewByteArray(env, len * 2);
	jbyte *bytes = (*env)->GetByteArrayElements(env, result, NULL);
	jsize i;
	for (i = 0; i < len; i++) {
		bytes[2 * i] = text[i];
		bytes[2 * i + 1] = 0;
	}
	(*env)->ReleaseByteArrayElements(env, result, bytes, 0);
	return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_briroza_core_CommonFunction_getGlobalKeyData(JNIEnv *env, jobject self)
{
	return utf16le(env, "PLACEHOLDER_GLOBAL_KEY");
}

JNIEXPORT jbyteArray JNICALL Java_com_briroza_core_CommonFunction_getLocalCertificateAppend(JNIEnv *env, jobject self)
{
	return utf16le(env, "PLACEHOLDER_CER_APPEND");
}

JNIEXPORT jbyteArray JNICALL Java_com_briroza_core_CommonFunction_getVectorKey(JNIEnv *env, jobject self)
{
	jbyteArray result = (*env)->NewByteArray(env, 16);
	(*env)->SetByteArrayRegion(env, result, 0, 16, (const jbyte *) "PLACEHOLDER_IV16");
	return result;
}
