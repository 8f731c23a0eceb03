/*
 * Fills an object's fields from a string-keyed map by reflection. For each field declared on the
 * object's own class, it builds the setter name and checks that the class declares such a method.
 * It then looks up the public setter that takes the field's type, converts the map value to that
 * type and invokes the setter. Date text goes through parseDate, which picks a pattern by whether
 * the text contains a colon. Fields declared only in superclasses are not visited, because only
 * getDeclaredFields of the runtime class is read.
 */
package com.velvenor.managebuilding.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class BeanRefUtil
{
    public static void fillFromMap(Object object, Map<String, String> maps)
    {
        Class c = object.getClass();
        Method[] methods = c.getDeclaredMethods();
        String methodName;
        Class type;
        // Any exception inside the loop is swallowed and the next field is processed. Examples are
        // a missing public setter, a number that fails to parse, or a failing setter call.
        for (Field field : c.getDeclaredFields())
        {
            try
            {
                methodName = toSetterName(field.getName());
                // The name check covers declared methods only. getMethod below still needs a
                // public setter whose single parameter is exactly the field's type, otherwise
                // NoSuchMethodException drops this field.
                if (!containsMethod(methods, methodName))
                {
                    continue;
                }
                Method method = c.getMethod(methodName, field.getType());
                String value = maps.get(field.getName());
                // A missing or empty value leaves the field's current value untouched rather than
                // clearing it.
                if (null == value || "".equals(value))
                {
                    continue;
                }
                type = field.getType();
                // Types are matched by simple name. Long, long, Double, double, Boolean and
                // boolean all match their branch through equalsIgnoreCase, while Integer and int
                // are matched only by their exact names. invoke boxes the parsed primitive.
                String typeName = type.getSimpleName();
                if ("String".equals(typeName))
                {
                    method.invoke(object, value);
                }
                else if ("Date".equals(typeName))
                {
                    method.invoke(object, parseDate(value));
                }
                else if ("Integer".equals(typeName) || "int".equals(typeName))
                {
                    method.invoke(object, Integer.parseInt(value));
                }
                else if ("Long".equalsIgnoreCase(typeName))
                {
                    method.invoke(object, Long.parseLong(value));
                }
                else if ("Double".equalsIgnoreCase(typeName))
                {
                    method.invoke(object, Double.parseDouble(value));
                }
                else if ("Boolean".equalsIgnoreCase(typeName))
                {
                    method.invoke(object, Boolean.parseBoolean(value));
                }
                else
                {
                    // Any other field type is reported on standard output and left unset.
                    System.out.println("not supper type" + typeName);
                }
            }
            catch (Exception e)
            {
                // a field that cannot be set is skipped
            }
        }
    }

    public static Date parseDate(String dateString)
    {
        Date date = null;
        if (null != dateString && !"".equals(dateString))
        {
            String formatString;
            try
            {
                // Text with a time part contains ':' after its first character and uses the full
                // date-time pattern, while plain day text uses the date-only pattern.
                if (dateString.indexOf(':') > 0)
                {
                    formatString = "yyyy-MM-dd HH:mm:ss";
                }
                else
                {
                    formatString = "yyyy-MM-dd";
                }
                // A new formatter is built on every call. Text the chosen pattern cannot parse
                // ends in the catch below, so the method returns null.
                date = new SimpleDateFormat(formatString, Locale.UK).parse(dateString);
            }
            catch (Exception e)
            {
                // unparsable date yields null
            }
        }
        return date;
    }


    /**
     * Matches by name only, so an overload with any parameter list counts as present.
     */
    public static boolean containsMethod(Method[] methods, String methodName)
    {
        boolean isContain = false;
        for (Method method : methods)
        {
            if (methodName.equals(method.getName()))
            {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Upper-cases only the first character, so "name" becomes "setName". Null or empty input
     * returns null.
     */
    public static String toSetterName(String fieldName)
    {
        if (null == fieldName || "".equals(fieldName))
        {
            return null;
        }
        return "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
    }
}
