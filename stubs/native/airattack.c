/*
 * Stand-in for the game's native library "airattack" (the Cocos2d-x game's C++ code), which
 * AirAttack loads in its static block. It holds only feeCallBack, which receives billing results:
 * each call is printed and kept, and airattack.FeeCallBacks.take() reads the kept calls back.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char calls[4096];

JNIEXPORT void JNICALL Java_com_belnodex_zbwx_AirAttack_feeCallBack(JNIEnv *env, jclass cls,
		jint goodsId, jint retcode, jint extra)
{
	size_t used = strlen(calls);
	printf("airattack: feeCallBack(%d, %d, %d)\n", goodsId, retcode, extra);
	fflush(stdout);
	snprintf(calls + used, sizeof(calls) - used, "%d,%d,%d;", goodsId, retcode, extra);
}

JNIEXPORT jstring JNICALL Java_airattack_FeeCallBacks_take(JNIEnv *env, jclass cls)
{
	jstring kept = (*env)->NewStringUTF(env, calls);
	calls[0] = '\0';
	return kept;
}
