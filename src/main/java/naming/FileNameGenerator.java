/*
 * Makes time-stamped names that are unique within the process and against files already on disk,
 * remembering each name it hands out in a static set.
 */
package naming;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

public class FileNameGenerator {

    private static final Set<String> GIVEN = new HashSet<>();

    /**
     * prefix + 当前时间(按 dateFormat 格式化) + suffix；同一秒内再次生成时加上序号，给出的名字不与已给出的名字或已有文件重复
     */
    public static synchronized String buildName(SimpleDateFormat dateFormat, StringBuilder prefix, String suffix) {
        // The caller's StringBuilder is appended to in place, so reusing the same prefix object
        // stacks timestamps.
        String stem = prefix.append(dateFormat.format(System.currentTimeMillis())).toString();
        String name = stem + suffix;
        // If stem + suffix is taken, the loop tries stem-1 + suffix, then stem-2 + suffix, and so
        // on, until a name is neither handed out nor present as a file.
        for (int i = 1; GIVEN.contains(name) || new File(name).exists(); i++) {
            name = stem + "-" + i + suffix;
        }
        GIVEN.add(name);
        return name;
    }
}
