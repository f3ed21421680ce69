package naming;

import java.text.SimpleDateFormat;

public class FileNameGenerator {

    /**
     * prefix + 当前时间(按 dateFormat 格式化) + suffix，同一秒内生成的名字相同
     */
    public static String buildName(SimpleDateFormat dateFormat, StringBuilder prefix, String suffix) {
        return prefix.append(dateFormat.format(System.currentTimeMillis())).append(suffix).toString();
    }
}
