/*
 * Device stand-in, not a scanner driver: a plain simulated scanner that takes the place of the two
 * native drivers (libSB6LinuxJNI.so, libRD3LinuxJNI.so) and of the scanner behind them, so that
 * JAVASeacInterface runs where neither can be had. The Makefile builds this one source twice: with
 * -DSB6 it registers the sb6_* native methods of JAVASeacInterface, without it the rd3_* ones.
 * The attached model comes from SCANNER_MODEL, the documents in the feeder from the file named by
 * SCANNER_FEEDER, one code line a line (see README.md). Callbacks go to the private CB* methods of
 * JAVASeacInterface, status records are filled through their private setStatus methods.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RD_GENERROR	-1
#define RD_BADTIMING	-10
#define RD_ILLEGAL	-11
#define RD_BADARG1	-18
#define DOC_IN_FEEDER	0x1
#define DOC_IN_TRACK	0x2
#define NOT_READY	0x4000

#define MAXCAM	16	/* cameras that have settings */
#define MAXIMG	6	/* image slots of a document */
#define MAXDW	10	/* DecodeView slots */
#define LINELEN	1024

#ifdef SB6
#define N(name)	"sb6_" name
#define MODEL	"Orion C"
#define FAMILY	"SB6   "
#define DEVICES	0x10
#define SORT_OK	1
static const int front_codes[] = {1, 2, 8, 16, 26, 128, 1026, 1040};
#else
#define N(name)	"rd3_" name
#define MODEL	"RD6000"
#define FAMILY	"RD3   "
#define DEVICES	0x20
#define SORT_OK	0
static const int front_codes[] = {1, 2, 16, 26, 32, 256};
#endif

#define DOCDONE_SIG "(ISSBBBSBB[S[B[B[B[B[B[B[I[S[S[S[B[B[B[B[S[S[Ljava/lang/String;" \
	"[Ljava/lang/String;[Ljava/lang/String;[S[S[Ljava/lang/String;[[B[I[S[S[S[B[Ljava/lang/String;)I"
#define IMAGE_SIG "(ISSSBBBBSSLjava/lang/String;Ljava/lang/String;Ljava/lang/String;SSLjava/lang/String;[BISSS)I"

/* Callback slots; ON_BACK + side is the image callback of side 0 (back) or 1 (front). */
enum { ON_ERROR, ON_STARTED, ON_CODELINE, ON_ALLDONE, ON_DOCDONE, ON_DOCDONEHC, ON_DWDONE, ON_BACK, ON_FRONT, ON_COUNT };

typedef struct
{
	int code;
	int image;		/* set up with rdImageSetup: one image per document */
	int resolution, type, quality, binarized;
	char dir[LINELEN], name[LINELEN];
} Camera;

/* One image of a scanned document; doc 0 is an empty slot. */
typedef struct
{
	int doc, camera, type, quality, resolution, depth, width, height, length;
	const char *fmt, *dir;
	char name[LINELEN + 16], codeline[LINELEN];
	jbyteArray data;
} Shot;

static struct
{
	int initialized;
	char model[LINELEN];
	int scanned;		/* feeder documents scanned since rdInit */
	int count;		/* documents scanned since rdReset */
	int pocketcnt[2];
	int track;		/* documents held in the track */
	int pocket;		/* current pocket */
	int hold, running;
	int readmode, operation, stamp, doubledetect, sortandtreat;
	int brightness[2], contrast[2];
	int width, height;	/* scan dimensions in mm */
	char inkjet[LINELEN];
	Camera cams[MAXCAM];
	int ncams;
	int images[MAXIMG];	/* indexes in cams, in setup order */
	int nimages;
	int dwfields;
	char on[ON_COUNT][LINELEN];
} dev;

static int since_load;

static void copy(JNIEnv *env, jstring s, char *out, size_t size)
{
	const char *c;

	out[0] = 0;
	if (s == NULL)
		return;
	c = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(out, size, "%s", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
}

/* Number of documents (non-empty lines) in the feeder file; copies document n (from 0) into line. */
static int feeder(int n, char *line)
{
	const char *path = getenv("SCANNER_FEEDER");
	FILE *f = path ? fopen(path, "r") : NULL;
	char buf[LINELEN];
	int count = 0;

	if (f == NULL)
		return 0;
	while (fgets(buf, sizeof buf, f))
	{
		buf[strcspn(buf, "\r\n")] = 0;
		if (buf[0] == 0)
			continue;
		if (count++ == n && line)
			strcpy(line, buf);
	}
	fclose(f);
	return count;
}

static int status(void)
{
	int s = 0;

	if (!dev.initialized)
		return NOT_READY;
	if (feeder(-1, NULL) > dev.scanned)
		s |= DOC_IN_FEEDER;
	if (dev.track)
		s |= DOC_IN_TRACK;
	return s;
}

/* The settings of a camera code, made on first use; NULL when the table is full. */
static Camera *camera(int code)
{
	int i;

	for (i = 0; i < dev.ncams; i++)
		if (dev.cams[i].code == code)
			return &dev.cams[i];
	if (dev.ncams == MAXCAM)
		return NULL;
	dev.cams[dev.ncams].code = code;
	return &dev.cams[dev.ncams++];
}

static int is_front(int code)
{
	size_t i;

	for (i = 0; i < sizeof front_codes / sizeof front_codes[0]; i++)
		if (front_codes[i] == code)
			return 1;
	return 0;
}

static jshortArray shorts(JNIEnv *env, int n, const jshort *v)
{
	jshortArray a = (*env)->NewShortArray(env, n);

	(*env)->SetShortArrayRegion(env, a, 0, n, v);
	return a;
}

static jbyteArray bytes(JNIEnv *env, int n, const jbyte *v)
{
	jbyteArray a = (*env)->NewByteArray(env, n);

	(*env)->SetByteArrayRegion(env, a, 0, n, v);
	return a;
}

static jintArray ints(JNIEnv *env, int n, const jint *v)
{
	jintArray a = (*env)->NewIntArray(env, n);

	(*env)->SetIntArrayRegion(env, a, 0, n, v);
	return a;
}

static jobjectArray strings(JNIEnv *env, int n, const char **v)
{
	jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
	int i;

	for (i = 0; i < n; i++)
		(*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, v[i]));
	return a;
}

/* A text as a zero-padded byte field of size bytes (at most 256). */
static jbyteArray text(JNIEnv *env, const char *s, int size)
{
	jbyte buf[256] = {0};
	size_t len = strlen(s);

	memcpy(buf, s, len < (size_t) size ? len : (size_t) size);
	return bytes(env, size, buf);
}

/* A blank grey raster: length bytes of 0xFF. */
static jbyteArray raster(JNIEnv *env, int length)
{
	jbyteArray a = (*env)->NewByteArray(env, length);
	jbyte *p = (*env)->GetByteArrayElements(env, a, NULL);

	memset(p, 0xFF, length);
	(*env)->ReleaseByteArrayElements(env, a, p, 0);
	return a;
}

/* Fills s with the image that camera c takes of document doc; c NULL gives an empty slot. */
static void shot(JNIEnv *env, const Camera *c, int doc, const char *cl, Shot *s)
{
	int i, j = 0;

	memset(s, 0, sizeof *s);
	s->fmt = s->dir = "";
	if (c != NULL)
	{
		s->doc = doc;
		s->camera = is_front(c->code);
		s->type = c->type;
		s->quality = c->quality;
		s->resolution = c->resolution;
		s->depth = c->binarized ? 1 : 8;
		s->width = dev.width * c->resolution * 10 / 254;
		s->height = dev.height * c->resolution * 10 / 254;
		if (s->width > 0 && s->height > 0)
			s->length = s->width * s->height;
		s->fmt = "BMP";
		s->dir = c->dir;
		snprintf(s->name, sizeof s->name, "%s%d", c->name, doc);
		for (i = 0; cl[i]; i++)
			if (cl[i] != ' ')
				s->codeline[j++] = cl[i];
	}
	s->data = raster(env, s->length);
}

/* The callback method of that name, or NULL when none is registered or an exception is pending. */
static jmethodID method(JNIEnv *env, jobject self, const char *name, const char *sig)
{
	if ((*env)->ExceptionCheck(env) || name[0] == 0)
		return NULL;
	return (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), name, sig);
}

static void call_int(JNIEnv *env, jobject self, const char *name, int value)
{
	jmethodID m = method(env, self, name, "(I)V");

	if (m)
		(*env)->CallVoidMethod(env, self, m, value);
}

static void image_scanned(JNIEnv *env, jobject self, const Shot *s)
{
	jmethodID m = method(env, self, dev.on[ON_BACK + s->camera], IMAGE_SIG);

	if (m)
		(*env)->CallIntMethod(env, self, m, s->doc, (jshort) 0, (jshort) 0, (jshort) 0,
				(jbyte) s->camera, (jbyte) s->type, (jbyte) 0, (jbyte) s->quality,
				(jshort) s->resolution, (jshort) s->resolution,
				(*env)->NewStringUTF(env, s->fmt), (*env)->NewStringUTF(env, s->dir),
				(*env)->NewStringUTF(env, s->name), (jshort) s->depth, (jshort) 0,
				(*env)->NewStringUTF(env, s->codeline), s->data, s->length,
				(jshort) s->width, (jshort) s->height, (jshort) 0);
}

static void document_done(JNIEnv *env, jobject self, const char *name, int doc, const char *cl, const Shot *shots)
{
	jmethodID m = method(env, self, name, DOCDONE_SIG);
	jint docnum[MAXIMG], length[MAXIMG];
	jshort zeros[MAXIMG] = {0}, res[MAXIMG], depth[MAXIMG], width[MAXIMG], height[MAXIMG];
	jshort sideheight[2] = {dev.height * 10, dev.height * 10};
	jbyte bzeros[MAXIMG] = {0}, cam[MAXIMG], type[MAXIMG], quality[MAXIMG];
	jbyte sideres[2] = {0, 0}, bright[2] = {dev.brightness[0], dev.brightness[1]};
	jbyte contrast[2] = {dev.contrast[0], dev.contrast[1]};
	const char *fmt[MAXIMG], *dir[MAXIMG], *file[MAXIMG], *clnb[MAXIMG], *decode[MAXDW];
	jobjectArray data;
	int i;

	if (m == NULL || (*env)->PushLocalFrame(env, 128) < 0)
		return;
	data = (*env)->NewObjectArray(env, MAXIMG, (*env)->FindClass(env, "[B"), NULL);
	/* Backwards, so that the first image of a side gives that side's resolution. */
	for (i = MAXIMG - 1; i >= 0; i--)
	{
		const Shot *s = &shots[i];

		docnum[i] = s->doc;
		cam[i] = s->camera;
		type[i] = s->type;
		quality[i] = s->quality;
		res[i] = s->resolution;
		fmt[i] = s->fmt;
		dir[i] = s->dir;
		file[i] = s->name;
		depth[i] = s->depth;
		clnb[i] = s->codeline;
		length[i] = s->length;
		width[i] = s->width;
		height[i] = s->height;
		(*env)->SetObjectArrayElement(env, data, i, s->data);
		if (s->doc)
			sideres[s->camera ? 0 : 1] = s->resolution;
	}
	for (i = 0; i < MAXDW; i++)
		decode[i] = i < dev.dwfields ? cl : "";
	(*env)->CallIntMethod(env, self, m, doc, (jshort) strlen(cl), (jshort) dev.readmode,
			(jbyte) dev.operation, (jbyte) dev.pocket, (jbyte) 0, (jshort) dev.stamp, (jbyte) 0,
			(jbyte) dev.doubledetect, shorts(env, 2, sideheight), bytes(env, 2, sideres),
			bytes(env, 2, sideres), bytes(env, 2, bright), bytes(env, 2, contrast),
			text(env, dev.inkjet, 80), text(env, cl, 80), ints(env, MAXIMG, docnum),
			shorts(env, MAXIMG, zeros), shorts(env, MAXIMG, zeros), shorts(env, MAXIMG, zeros),
			bytes(env, MAXIMG, cam), bytes(env, MAXIMG, type), bytes(env, MAXIMG, bzeros),
			bytes(env, MAXIMG, quality), shorts(env, MAXIMG, res), shorts(env, MAXIMG, res),
			strings(env, MAXIMG, fmt), strings(env, MAXIMG, dir), strings(env, MAXIMG, file),
			shorts(env, MAXIMG, depth), shorts(env, MAXIMG, zeros), strings(env, MAXIMG, clnb),
			data, ints(env, MAXIMG, length), shorts(env, MAXIMG, width),
			shorts(env, MAXIMG, height), shorts(env, MAXIMG, zeros), text(env, cl, 256),
			strings(env, MAXDW, decode));
	(*env)->PopLocalFrame(env, NULL);
}

/* Scans the next feeder document, whose code line is cl, and calls its callbacks in order. */
static void scan(JNIEnv *env, jobject self, const char *cl)
{
	Shot shots[MAXIMG];
	int n = ++dev.scanned, i;
	jmethodID m;

	dev.count++;
	since_load++;
	if (dev.hold)
		dev.track++;
	else
		dev.pocketcnt[dev.pocket]++;
	if ((*env)->PushLocalFrame(env, 64) < 0)
		return;
	for (i = 0; i < MAXIMG; i++)
		shot(env, i < dev.nimages ? &dev.cams[dev.images[i]] : NULL, n, cl, &shots[i]);
	call_int(env, self, dev.on[ON_STARTED], n);
	if ((m = method(env, self, dev.on[ON_CODELINE], "(Ljava/lang/String;)V")))
		(*env)->CallVoidMethod(env, self, m, (*env)->NewStringUTF(env, cl));
	for (i = 0; i < dev.nimages; i++)
		image_scanned(env, self, &shots[i]);
	document_done(env, self, dev.on[ON_DOCDONE], n, cl, shots);
	document_done(env, self, dev.on[ON_DOCDONEHC], n, cl, shots);
	for (i = 1; i <= dev.dwfields; i++)
		if ((m = method(env, self, dev.on[ON_DWDONE], "(IILjava/lang/String;)I")))
			(*env)->CallIntMethod(env, self, m, n, i, (*env)->NewStringUTF(env, cl));
	(*env)->PopLocalFrame(env, NULL);
}

static jint set_status(JNIEnv *env, jobject obj, const char *sig, ...)
{
	va_list args;
	jmethodID m;

	if (obj == NULL)
		return RD_BADARG1;
	m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), "setStatus", sig);
	if (m == NULL)
		return RD_GENERROR;
	va_start(args, sig);
	(*env)->CallVoidMethodV(env, obj, m, args);
	va_end(args);
	return 1;
}

static jint readable(JNIEnv *env, jstring file)
{
	char path[LINELEN];
	FILE *f;

	copy(env, file, path, sizeof path);
	f = fopen(path, "r");
	if (f == NULL)
		return RD_BADARG1;
	fclose(f);
	return 1;
}

static jint on(JNIEnv *env, int slot, jstring name)
{
	copy(env, name, dev.on[slot], sizeof dev.on[slot]);
	return 1;
}

static jint rdInit(JNIEnv *env, jobject self, jint mode)
{
	const char *model = getenv("SCANNER_MODEL");

	memset(&dev, 0, sizeof dev);
	if (model == NULL)
		model = MODEL;
	if (model[0] == 0)
		return 0;
	snprintf(dev.model, sizeof dev.model, "%s", model);
	dev.initialized = 1;
	return 1;
}

static jint rdInitialized(JNIEnv *env, jobject self)
{
	return dev.initialized;
}

static jint rdFree(JNIEnv *env, jobject self)
{
	dev.initialized = 0;
	return 1;
}

static jint rdInquiry(JNIEnv *env, jobject self, jobject sb)
{
	jclass c = (*env)->GetObjectClass(env, sb);
	jmethodID append = (*env)->GetMethodID(env, c, "append", "(Ljava/lang/String;)Ljava/lang/StringBuffer;");
	char buf[LINELEN + 32];
	jstring reply;

	snprintf(buf, sizeof buf, "%s%-7s V1.0", FAMILY, dev.model);
	reply = (*env)->NewStringUTF(env, buf);
	(*env)->CallVoidMethod(env, sb, (*env)->GetMethodID(env, c, "setLength", "(I)V"), 0);
	if (!(*env)->ExceptionCheck(env))
		(*env)->CallObjectMethod(env, sb, append, reply);
	return 1;
}

static jint rdGetStatus(JNIEnv *env, jobject self, jobject s)
{
	return set_status(env, s, "(SS)V", (jshort) status(), (jshort) 0);
}

static jint rdGetStatusDiag(JNIEnv *env, jobject self, jobject s)
{
	jint jams[8] = {0};

	return set_status(env, s, "(SSIIII[I)V", (jshort) status(), (jshort) 0, dev.count, since_load,
			0, 0, ints(env, 8, jams));
}

static jint rdGetStatusHardware(JNIEnv *env, jobject self, jobject s)
{
	return set_status(env, s, "(IIISSI[B)V", 0x0100, 0x0200, (jint) 0x80000000u, (jshort) 0x0101,
			(jshort) 0x0102, DEVICES, bytes(env, 12, (const jbyte *) "STANDIN-0001"));
}

static jint rdGetStatusSetup(JNIEnv *env, jobject self, jobject s)
{
	jshort speed[4] = {(jshort) 35000, (jshort) 35000, (jshort) 35000, (jshort) 35000};
	jshort max[2] = {500, 500};
	jshort cnt[2] = {dev.pocketcnt[0], dev.pocketcnt[1]};
	jbyte gain[4] = {(jbyte) 128, (jbyte) 128, (jbyte) 128, (jbyte) 128};
	jbyte ocr[4] = {14, 14, 0, 0};

	return set_status(env, s, "([S[S[S[B[B)V", shorts(env, 4, speed), shorts(env, 2, max),
			shorts(env, 2, cnt), bytes(env, 4, gain), bytes(env, 4, ocr));
}

static jstring rdGetErrorText(JNIEnv *env, jobject self, jint code)
{
	const char *t = "Unknown error";

	if (code == 16384)
		t = "Internal error";
	else if (code >= 0)
		t = "OK";
	else if (code <= -18 && code >= -31)
		t = "Bad argument";
	else if (code == -99)
		t = "Feature not supported by device";
	else if (code == -9)
		t = "Device error";
	else if (code == -1)
		t = "General error";
	else if (code == -11)
		t = "Illegal operation";
	else if (code == -10)
		t = "Bad timing";
	return (*env)->NewStringUTF(env, t);
}

static jint rdsConfig(JNIEnv *env, jobject self, jstring file)
{
	return readable(env, file);
}

/* Scans the waiting documents (only the next one in hold mode), then calls AllDone. */
static jint rdStart(JNIEnv *env, jobject self)
{
	char cl[LINELEN];
	int done = 0;

	if (!dev.initialized)
		return RD_BADTIMING;
	if (feeder(dev.scanned, cl) <= dev.scanned)
	{
		call_int(env, self, dev.on[ON_ERROR], RD_ILLEGAL);
		return RD_ILLEGAL;
	}
	do
	{
		scan(env, self, cl);
		done++;
	} while (!dev.hold && !(*env)->ExceptionCheck(env) && feeder(dev.scanned, cl) > dev.scanned);
	call_int(env, self, dev.on[ON_ALLDONE], done);
	return (*env)->ExceptionCheck(env) ? RD_GENERROR : 1;
}

static jint rdStop(JNIEnv *env, jobject self)
{
	dev.running = 0;
	return 1;
}

static jint rdStopped(JNIEnv *env, jobject self)
{
	return !dev.running;
}

static jint rdReset(JNIEnv *env, jobject self, jint n)
{
	dev.count = dev.track = dev.pocketcnt[0] = dev.pocketcnt[1] = 0;
	return 1;
}

static jint rdRun(JNIEnv *env, jobject self, jint onoff)
{
	dev.running = onoff != 0;
	return 1;
}

static jint rdReadMode(JNIEnv *env, jobject self, jint mode)
{
	dev.readmode = mode;
	return 1;
}

static jint rdWaitDocumentDone(JNIEnv *env, jobject self, jint doc, jint msec)
{
	return doc >= 1 && doc <= dev.scanned;
}

static jint rdsInkjetString(JNIEnv *env, jobject self, jstring s)
{
	copy(env, s, dev.inkjet, sizeof dev.inkjet);
	return 1;
}

static jint rdsInkjetStringExt(JNIEnv *env, jobject self, jstring s, jint id)
{
	return rdsInkjetString(env, self, s);
}

static jint rdOnCodeLine(JNIEnv *env, jobject self, jstring name)
{
	return on(env, ON_CODELINE, name);
}

static jint rdOnAllDone(JNIEnv *env, jobject self, jstring name)
{
	return on(env, ON_ALLDONE, name);
}

static jint rdOnDocumentDone(JNIEnv *env, jobject self, jstring name)
{
	return on(env, ON_DOCDONE, name);
}

static jint rdOnError(JNIEnv *env, jobject self, jstring name)
{
	return on(env, ON_ERROR, name);
}

static jint rdOnDocStarted(JNIEnv *env, jobject self, jstring name)
{
	return on(env, ON_STARTED, name);
}

static jint rdOnImageScanned(JNIEnv *env, jobject self, jint side, jstring name)
{
	if (side != 0 && side != 1)
		return RD_BADARG1;
	return on(env, ON_BACK + side, name);
}

static jint rdDoubleDetect(JNIEnv *env, jobject self, jint value)
{
	dev.doubledetect = value;
	return 1;
}

static jint rdEject(JNIEnv *env, jobject self)
{
	dev.pocketcnt[dev.pocket] += dev.track;
	dev.track = 0;
	return 1;
}

static jint rdEjectTo(JNIEnv *env, jobject self, jint pocket)
{
	if (pocket != 0 && pocket != 1)
		return RD_BADARG1;
	dev.pocket = pocket;
	return rdEject(env, self);
}

static jint rdEjectWait(JNIEnv *env, jobject self)
{
	return dev.track == 0;
}

static jint rdsImageNameFormat(JNIEnv *env, jobject self, jint code, jstring name)
{
	Camera *c = camera(code);

	if (c == NULL)
		return RD_BADARG1;
	copy(env, name, c->name, sizeof c->name);
	return 1;
}

static jint rdsImageDirectory(JNIEnv *env, jobject self, jint code, jstring dir)
{
	Camera *c = camera(code);

	if (c == NULL)
		return RD_BADARG1;
	copy(env, dir, c->dir, sizeof c->dir);
	return 1;
}

static jint rdOperation(JNIEnv *env, jobject self, jint op)
{
	dev.operation = op;
	return 1;
}

static jint rdSortAndTreat(JNIEnv *env, jobject self, jint value)
{
	dev.sortandtreat = value;
	return SORT_OK;
}

static jint rdStampPosition(JNIEnv *env, jobject self, jint position)
{
	dev.stamp = position;
	return 1;
}

static jint rdImageSetup(JNIEnv *env, jobject self, jint code, jint resolution, jint type, jint flags)
{
	Camera *c = camera(code);

	if (c == NULL || (!c->image && dev.nimages == MAXIMG))
		return RD_BADARG1;
	if (!c->image)
	{
		c->image = 1;
		dev.images[dev.nimages++] = c - dev.cams;
	}
	c->resolution = resolution;
	c->type = type;
	return 1;
}

static jint rdScanDimensionsMM(JNIEnv *env, jobject self, jint width, jint height, jint xoffset, jint yoffset)
{
	dev.width = width;
	dev.height = height;
	return 1;
}

static jint rdCameraSetup(JNIEnv *env, jobject self, jint fb, jint bb, jint fc, jint bc)
{
	dev.brightness[0] = fb;
	dev.brightness[1] = bb;
	dev.contrast[0] = fc;
	dev.contrast[1] = bc;
	return 1;
}

static jint rdQuality(JNIEnv *env, jobject self, jint code, jint quality)
{
	Camera *c = camera(code);

	if (c == NULL)
		return RD_BADARG1;
	c->quality = quality;
	return 1;
}

#ifdef SB6
static jint rdOnDocumentDoneHC(JNIEnv *env, jobject self, jstring name)
{
	return on(env, ON_DOCDONEHC, name);
}

static jint rdsHoldMode(JNIEnv *env, jobject self, jint mode)
{
	dev.hold = mode != 0;
	return 1;
}

/* The inkjet text becomes the enabled entries' stringToPrint, joined by blanks. */
static jint sbGraphicInkjetString(JNIEnv *env, jobject self, jint mode, jlong locat, jint length, jobjectArray gi)
{
	jsize i, n = gi ? (*env)->GetArrayLength(env, gi) : 0;
	char s[LINELEN];

	dev.inkjet[0] = 0;
	for (i = 0; i < n && i < length; i++)
	{
		jobject g = (*env)->GetObjectArrayElement(env, gi, i);
		jclass c;
		size_t len = strlen(dev.inkjet);

		if (g == NULL)
			continue;
		c = (*env)->GetObjectClass(env, g);
		if ((*env)->GetIntField(env, g, (*env)->GetFieldID(env, c, "enable", "I")))
		{
			copy(env, (*env)->GetObjectField(env, g, (*env)->GetFieldID(env, c, "stringToPrint",
					"Ljava/lang/String;")), s, sizeof s);
			snprintf(dev.inkjet + len, sizeof dev.inkjet - len, "%s%s", len ? " " : "", s);
		}
	}
	return 1;
}

static jint sbDWInit(JNIEnv *env, jobject self, jint mode, jstring file)
{
	jint res = readable(env, file);

	if (res == 1)
		dev.dwfields = 0;
	return res;
}

static jint sbDWAddField(JNIEnv *env, jobject self, jint source, jint font, jint x0, jint y0, jint xlen, jint ylen)
{
	if (dev.dwfields == MAXDW)
		return RD_BADARG1;
	return ++dev.dwfields;
}

static jint sbOnDWDone(JNIEnv *env, jobject self, jstring name)
{
	return on(env, ON_DWDONE, name);
}

static jint rdsBinarizationSetup(JNIEnv *env, jobject self, jint code, jint method, jint param)
{
	Camera *c = camera(code);

	if (c == NULL)
		return RD_BADARG1;
	c->binarized = 1;
	return 1;
}
#endif

#define M(name, sig, fn)	{N(name), sig, (void *) fn}
#define S	"Ljava/lang/String;"

static JNINativeMethod methods[] = {
	M("rdInit", "(I)I", rdInit),
	M("rdInitialized", "()I", rdInitialized),
	M("rdInquiry", "(Ljava/lang/StringBuffer;)I", rdInquiry),
	M("rdGetStatus", "(Ljava/lang/Object;)I", rdGetStatus),
	M("rdGetStatusDiag", "(Ljava/lang/Object;)I", rdGetStatusDiag),
	M("rdGetStatusHardware", "(Ljava/lang/Object;)I", rdGetStatusHardware),
	M("rdGetStatusSetup", "(Ljava/lang/Object;)I", rdGetStatusSetup),
	M("rdsConfig", "(" S ")I", rdsConfig),
	M("rdStart", "()I", rdStart),
	M("rdStop", "()I", rdStop),
	M("rdStopped", "()I", rdStopped),
	M("rdReset", "(I)I", rdReset),
	M("rdRun", "(I)I", rdRun),
	M("rdReadMode", "(I)I", rdReadMode),
	M("rdWaitDocumentDone", "(II)I", rdWaitDocumentDone),
	M("rdsInkjetString", "(" S ")I", rdsInkjetString),
	M("rdsInkjetStringExt", "(" S "I)I", rdsInkjetStringExt),
	M("rdOnCodeLine", "(" S ")I", rdOnCodeLine),
	M("rdOnAllDone", "(" S ")I", rdOnAllDone),
	M("rdOnDocumentDone", "(" S ")I", rdOnDocumentDone),
	M("rdOnError", "(" S ")I", rdOnError),
	M("rdOnDocStarted", "(" S ")I", rdOnDocStarted),
	M("rdOnImageScanned", "(I" S ")I", rdOnImageScanned),
	M("rdDoubleDetect", "(I)I", rdDoubleDetect),
	M("rdEject", "()I", rdEject),
	M("rdEjectTo", "(I)I", rdEjectTo),
	M("rdEjectWait", "()I", rdEjectWait),
	M("rdGetErrorText", "(I)" S, rdGetErrorText),
	M("rdsImageNameFormat", "(I" S ")I", rdsImageNameFormat),
	M("rdsImageDirectory", "(I" S ")I", rdsImageDirectory),
	M("rdOperation", "(I)I", rdOperation),
	M("rdSortAndTreat", "(I)I", rdSortAndTreat),
	M("rdStampPosition", "(I)I", rdStampPosition),
	M("rdImageSetup", "(IIII)I", rdImageSetup),
	M("rdScanDimensionsMM", "(IIII)I", rdScanDimensionsMM),
	M("rdCameraSetup", "(IIII)I", rdCameraSetup),
	M("rdQuality", "(II)I", rdQuality),
#ifdef SB6
	M("freesb6lib", "()I", rdFree),
	M("rdOnDocumentDoneHC", "(" S ")I", rdOnDocumentDoneHC),
	M("rdsHoldMode", "(I)I", rdsHoldMode),
	M("sbGraphicInkjetString", "(IJI[Lseac/com/jni/GraphicInkjet;)I", sbGraphicInkjetString),
	M("sbDWInit", "(I" S ")I", sbDWInit),
	M("sbDWAddField", "(IIIIII)I", sbDWAddField),
	M("sbOnDWDone", "(" S ")I", sbOnDWDone),
	M("rdsBinarizationSetup", "(III)I", rdsBinarizationSetup),
#else
	M("freerd3lib", "()I", rdFree),
#endif
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	jclass c;

	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_ERR;
	c = (*env)->FindClass(env, "seac/com/jni/JAVASeacInterface");
	if (c == NULL || (*env)->RegisterNatives(env, c, methods, sizeof methods / sizeof methods[0]) != 0)
		return JNI_ERR;
	return JNI_VERSION_1_6;
}
