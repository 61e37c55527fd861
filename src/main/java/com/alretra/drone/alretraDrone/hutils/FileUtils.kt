/*
 * Static file helpers: parsing a JSON list of zones with Gson; making, sizing, listing and
 * deleting files and directories; copying content from a Uri or from assets into app storage; and
 * reading text files into a map keyed by line number. The encrypted read runs the whole file text
 * through the same per-character xor as XOREncryption before splitting it. The boolean results of
 * mkdirs, delete and deleteRecursively are dropped throughout.
 */
package com.alretra.drone.alretraDrone.hutils

import android.content.Context
import android.net.Uri
import com.alretra.drone.alretraDrone.api.bean.ZoneBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.InputStream

/**
 * 文件工具：区号列表、目录的建立/删除/清理、飞行记录文件的读取与异或加密
 */
object FileUtils {

    /** 飞行记录摘要的异或密钥 */
    private const val XOR_KEY = 0x12

    /** res/raw/coutrycode.json 的区号列表（JSON 数组） */
    @JvmStatic
    fun getZoneDatas(input: InputStream): List<ZoneBean> {
        // use closes the stream even if reading fails; the whole content is read into memory and
        // decoded as UTF-8.
        val text = input.use { it.readBytes().toString(Charsets.UTF_8) }
        // The anonymous TypeToken subclass keeps the List<ZoneBean> element type, so Gson builds
        // ZoneBean objects rather than generic maps.
        return Gson().fromJson(text, object : TypeToken<List<ZoneBean>>() {}.type)
    }

    /** 按国家代码找区号，找不到为 null */
    @JvmStatic
    fun getZoneBean(zones: List<ZoneBean>, code: String?): ZoneBean? = zones.firstOrNull { it.code == code }

    @JvmStatic
    fun creatfileDir(path: String) {
        // Unlike fileDirExists, this calls mkdirs without checking first; on an existing directory
        // mkdirs just returns false.
        File(path).mkdirs()
    }

    @JvmStatic
    fun fileDirExists(path: String) {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }

    /** 把相册等外部 Uri 的内容复制到应用内的文件 */
    @JvmStatic
    fun copyFieUriToInnerStorage(context: Context, uri: Uri, dest: File) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            dest.outputStream().use { input.copyTo(it) }
        }
    }

    /** 文件或目录（含子目录）的字节数 */
    @JvmStatic
    fun getFileSizes(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    @JvmStatic
    fun deleteDir(dir: File) {
        dir.deleteRecursively()
    }

    @JvmStatic
    fun deleteDir(path: String) = deleteDir(File(path))

    @JvmStatic
    fun DeleteFile(file: File) {
        if (file.exists()) file.deleteRecursively()
    }

    /** 删除目录中不在 keep 里的文件 */
    @JvmStatic
    fun cleanUseless(dirPath: String, keep: List<String>) {
        // listFiles is null when dirPath is not a readable directory, and then nothing is deleted.
        File(dirPath).listFiles()?.forEach {
            // keep is matched against absolute paths, as getFilesAllName returns them;
            // subdirectories are never removed.
            if (it.isFile && it.absolutePath !in keep) it.delete()
        }
    }

    /** 目录下各文件的完整路径，目录不存在时为空 */
    @JvmStatic
    fun getFilesAllName(path: String): List<String> = File(path).listFiles()?.filter { it.isFile }?.map { it.absolutePath } ?: emptyList()

    /** 同 getFilesAllName，按文件名排序 */
    @JvmStatic
    fun getFilesAllNameV2(path: String): List<String> = getFilesAllName(path).sorted()

    /** 把 assets/so 下的识别库复制到应用目录 files/so */
    @JvmStatic
    fun copySo(context: Context) {
        // A file of the same name is overwritten, since outputStream truncates it.
        val dir = File(context.filesDir, "so").apply { mkdirs() }
        context.assets.list("so")?.forEach { name ->
            context.assets.open("so/$name").use { input -> File(dir, name).outputStream().use { input.copyTo(it) } }
        }
    }

    /** 异或加密/解密（同一运算） */
    @JvmStatic
    fun XOREncryption(text: String): String = String(CharArray(text.length) { (text[it].code xor XOR_KEY).toChar() })

    /** 按行读文件：行号（从 "1" 起）到行内容 */
    @JvmStatic
    fun readFileByLines(file: File): Map<String, String> = lines(file.readText())

    /** 读异或加密的文件，解密后按行 */
    @JvmStatic
    fun readFileByLinesEncryption(file: File): Map<String, String> = lines(XOREncryption(file.readText()))

    private fun lines(text: String): Map<String, String> {
        // A LinkedHashMap keeps the lines in file order; the keys are strings, so a sorted map
        // would put "10" before "2".
        val map = LinkedHashMap<String, String>()
        // lines() splits on \n, \r\n and \r, and a trailing newline yields a final empty entry:
        // "a\nb\n" gives 1→a, 2→b, 3→empty.
        text.lines().forEachIndexed { i, line -> map[(i + 1).toString()] = line }
        return map
    }
}
