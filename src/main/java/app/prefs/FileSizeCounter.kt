/*
 * A visitor for a file-tree walk that adds each visited file's attribute size to the shared
 * totalSize. Errors while reading a file or finishing a directory are printed and skipped. Every
 * callback returns CONTINUE, so the walk never stops early and the total covers only the files it
 * could read.
 */
package app.prefs

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.atomic.AtomicLong

class FileSizeCounter(
    val totalSize: AtomicLong,
) : SimpleFileVisitor<Path>() {
    override fun postVisitDirectory(dir: Path?, e: IOException?): FileVisitResult {
        if (e != null) {
            println("had trouble traversing: $dir ($e)")
        }
        // ignore and keep going
        return FileVisitResult.CONTINUE
    }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        totalSize.addAndGet(attrs.size())
        return FileVisitResult.CONTINUE
    }

    override fun visitFileFailed(file: Path, e: IOException?): FileVisitResult {
        println("skipped: $file ($e)")
        return FileVisitResult.CONTINUE
    }
}
